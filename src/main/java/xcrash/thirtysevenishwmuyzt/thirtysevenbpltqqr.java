/*
 * A final class with no members except a private constructor, so it can never be instantiated.
 */
package xcrash.thirtysevenishwmuyzt;

public final class thirtysevenbpltqqr {
    private thirtysevenbpltqqr() {}

}
