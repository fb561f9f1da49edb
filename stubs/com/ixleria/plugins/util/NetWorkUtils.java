package com.ixleria.plugins.util;

/**
 * Stand-in for the ixleria plug-ins' network helper; only its name is used, as a log tag.
 */
public class NetWorkUtils {
}
