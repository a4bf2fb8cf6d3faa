/*
 * Plain text and image data for one native ad, as returned by getAdNativeInfo.
 */
package com.bravovio.ad;

public class AdNativeInfo {
    public int position;
    public String title;
    public String description;
    public String imageUrl;
}
