package com.garvilix.prism.monitor.config;

/**
 * Settings of the monitor; it has none yet.
 */
public class PrismSettings {
}
