/*
 * Declares an empty public class with no fields or methods.
 */
package com.elrito.health.activity;

public class UnusedPlaceholder {}
