/*
 * Empty class that declares no fields and no methods.
 */
package com.dalnelin.db;

public class DBFields {
}
