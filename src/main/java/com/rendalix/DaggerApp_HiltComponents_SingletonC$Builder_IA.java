/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.rendalix;

public final class DaggerApp_HiltComponents_SingletonC$Builder_IA {
}
