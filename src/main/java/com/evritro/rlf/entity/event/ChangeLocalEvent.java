package com.evritro.rlf.entity.event;

/**
 * Posted when the user picked another region.
 */
public class ChangeLocalEvent {
}
