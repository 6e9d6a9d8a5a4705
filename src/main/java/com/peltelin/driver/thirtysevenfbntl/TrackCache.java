/*
 * Empty package-private class: it declares no fields, methods or constructors.
 */
package com.peltelin.driver.thirtysevenfbntl;

class TrackCache {
}
