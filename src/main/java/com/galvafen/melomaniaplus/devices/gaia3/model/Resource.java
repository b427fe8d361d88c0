/*
 * Wraps a value together with an optional error and a DATA or ERROR tag fixed by the factory used.
 * data() tags DATA with no error, while both error overloads tag ERROR and may still carry data.
 */
package com.galvafen.melomaniaplus.devices.gaia3.model;

public class Resource<Data, Error> {
    private final ResourceType type;
    private final Data data;
    private final Error error;

    public static <D, E> Resource<D, E> data(D data) {
        return new Resource<>(data);
    }

    public static <D, E> Resource<D, E> error(D data, E error) {
        return new Resource<>(data, error);
    }

    /**
     * Copies only the data out of an earlier resource and drops its error; a null dataResult
     * yields null data.
     */
    public static <D, E> Resource<D, E> error(Resource<D, E> dataResult, E error) {
        return new Resource<>(dataResult == null ? null : dataResult.getData(), error);
    }

    private Resource(Data data) {
        this.error = null;
        this.data = data;
        this.type = ResourceType.DATA;
    }

    private Resource(Data data, Error error) {
        this.error = error;
        this.data = data;
        this.type = ResourceType.ERROR;
    }

    /**
     * Depends only on data, so an ERROR resource built with data also answers true, and a DATA
     * resource holding null answers false.
     */
    public boolean hasData() {
        return data != null;
    }

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public ResourceType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Result{" +
                "type=" + type +
                ", data=" + data +
                ", error=" + error +
                '}';
    }
}
