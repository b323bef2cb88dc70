/*
 * A plain holder filled through its setters and read by ServicesRecyclerAdapter to fill one row's
 * name, number and icon.
 */
package com.zennorel.dishantsheth.vu;

/**
 * One contact of the Services screen: its name, phone number and icon.
 */
public class ServiceModel {
    private String service_name;
    /**
     * The number is kept as text, so a leading zero or "+" is preserved.
     */
    private String service_number;
    /**
     * A drawable resource id passed straight to setImageResource. It is 0 until set.
     */
    private int service_drawable;

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_number() {
        return service_number;
    }

    public void setService_number(String service_number) {
        this.service_number = service_number;
    }

    public int getService_drawable() {
        return service_drawable;
    }

    public void setService_drawable(int service_drawable) {
        this.service_drawable = service_drawable;
    }
}
