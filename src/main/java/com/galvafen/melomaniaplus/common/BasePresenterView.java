/*
 * Declares an empty interface that requires no methods of the classes implementing it.
 */
package com.galvafen.melomaniaplus.common;

public interface BasePresenterView {
}
