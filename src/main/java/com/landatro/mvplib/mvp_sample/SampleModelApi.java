/*
 * Empty interface that SampleModel implements; it declares no methods.
 */
package com.landatro.mvplib.mvp_sample;

public interface SampleModelApi {
}
