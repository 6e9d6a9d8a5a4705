package com.garvilix.prism.monitor.config;

/**
 * Event config of the monitor; it has no settings yet.
 */
public class PrismEventConfig {
}
