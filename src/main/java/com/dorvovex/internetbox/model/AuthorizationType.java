/*
 * Declares four authorization kinds as enum constants, with no behavior.
 */
package com.dorvovex.internetbox.model;

public enum AuthorizationType {
  NONE, VOIP, SMARTVOICE, ADMIN
}
