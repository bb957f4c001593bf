package com.prilelix.cooplite.wheelsglobal;

/**
 * Declares an empty class with no fields, methods or constructor.
 */
public class DriverDetailgettersetter {
}
