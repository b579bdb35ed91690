package com.evteto.changmao.chebangyang.utils;

/**
 * Declares no fields or methods, so it has no behaviour of its own.
 */
public class GlideImageLoader {
}
