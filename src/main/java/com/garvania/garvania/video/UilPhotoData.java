/*
 * Declares an empty class with no fields or methods.
 */
package com.garvania.garvania.video;

public class UilPhotoData {
}
