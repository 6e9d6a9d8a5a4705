/*
 * Declares a package-private class with no fields, methods or behavior.
 */
package com.didi.greatwall.frame.appcontext;

class EmptyHolder {}
