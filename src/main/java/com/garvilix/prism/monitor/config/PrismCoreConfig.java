package com.garvilix.prism.monitor.config;

/**
 * Core config of the monitor; it has no settings yet.
 */
public class PrismCoreConfig {
}
