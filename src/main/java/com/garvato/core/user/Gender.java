/*
 * The three genders a user can have, with Unknown among them.
 */
package com.garvato.core.user;

public enum Gender {
    Female,
    Male,
    Unknown
}
