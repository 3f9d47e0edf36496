package com.garvato.core;

/**
 * Core Marker.
 *
 */
public interface CoreMarker {}
