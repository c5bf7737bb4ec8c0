/*
 * Empty public class with no fields or methods.
 */
package com.alvinex.animallover;

public class Holder {
}
