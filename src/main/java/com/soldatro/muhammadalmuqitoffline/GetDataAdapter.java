/*
 * Holds three strings for one item, each with a getter and setter pair; the fields are also
 * public, so callers can read or assign them directly without the accessors.
 */
package com.soldatro.muhammadalmuqitoffline;

@SuppressWarnings("CanBeFinal")
public class GetDataAdapter {

    public String ImageTitleName;
    public String ImageServerUrl;
    public String TextUrl;

    public String getTextUrl() {
        return TextUrl;
    }

    public void setTextUrl(String textUrl) {
        this.TextUrl = textUrl;
    }

    public String getImageServerUrl() {
        return ImageServerUrl;
    }

    public void setImageServerUrl(String imageServerUrl) {
        this.ImageServerUrl = imageServerUrl;
    }

    public String getImageTitleName() {
        return ImageTitleName;
    }

    public void setImageTitleName(String imageTitleName) {
        this.ImageTitleName = imageTitleName;
    }
}
