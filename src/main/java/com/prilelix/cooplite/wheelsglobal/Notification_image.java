package com.prilelix.cooplite.wheelsglobal;

/**
 * One image of a booking notification ("planeimages" of the notification detail), with its type.
 */
public class Notification_image {

    String image;
    String type;

    public Notification_image(String image, String type) {
        this.image = image;
        this.type = type;
    }

    public String getImage() {
        return image;
    }
}
