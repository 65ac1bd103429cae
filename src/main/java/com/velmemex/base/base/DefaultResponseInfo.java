package com.velmemex.base.base;

/**
 * Info of a response whose content is not read.
 */
public class DefaultResponseInfo {
}
