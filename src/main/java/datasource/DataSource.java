/*
 * This is a mutable holder of public fields with no constructor logic. Each field keeps its Java
 * default of null, 0 or 0L until something assigns it.
 */
package datasource;

import app.pelladex.PreferencesStore;

import factories.DefaultFactory;

import interceptors.RequestInterceptor;

import loaders.Loader;

import paymentflow.PaymentHandler;

import sources.LocalSource;
import sources.RemoteSource;

import usecases.UseCaseBundle;

/** The data source FeatureFactory.createDataSource fills field by field; no line reads it back. */
public final class DataSource {
    public PreferencesStore preferences;
    /**
     * These are eight separate String fields declared in one statement, and each starts as null.
     */
    public String label, text, key, value, code, source, target, extra;
    public long startTime, endTime;
    public int index, count;
    public RemoteSource remoteSource;
    public RequestInterceptor interceptor;
    public DefaultFactory defaultFactory;
    public UseCaseBundle useCase;
    public Loader loader;
    public LocalSource localSource, cachedSource;
    public PaymentHandler paymentHandler;
}
