/*
 * Sealed base for one-off effects; it declares no cases here.
 */
package com.galvafen.melomaniaplus.home.headphones.customapitest.model

sealed class CustomApiTestEffects {

}
