package org.apache.polaris.service.events;

/** Receives the events of the server's operations; every method does nothing unless overridden. */
public abstract class PolarisEventListener {}
