/*
 * Posted through EventBus after the media folders changed, so that their list reloads.
 */
package com.alnetor.fnlyq.iaae.entity;

public class RefshEvent {
}
