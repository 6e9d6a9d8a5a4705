/*
 * Declares a marker interface that has no members and adds no behaviour.
 */
package com.peltelin.driver

interface EmptyMarkerInterface
