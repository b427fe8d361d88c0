/*
 * Tags a Resource as holding data or an error, set by whichever factory built it.
 */
package com.galvafen.melomaniaplus.devices.gaia3.model;

public enum ResourceType {
    DATA, ERROR
}
