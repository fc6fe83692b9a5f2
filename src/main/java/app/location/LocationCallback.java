/*
 * Receives the outcome of a location request: city code, province and city, or a no-location
 * signal.
 */
package app.location;

public interface LocationCallback {

    void onLocation(String cityCode, String province, String city);

    void onNoLocation();
}
