package com.garvato.core;

/**
 * The server environments that UrlConfig can point at.
 */
public enum EnvUriSetting {
    Dev, Product, Test
}
