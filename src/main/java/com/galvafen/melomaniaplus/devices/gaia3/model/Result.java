/*
 * Carries a status of success, failure or in progress, along with data and, only for failures, a
 * reason; the three static factories are the only way to build one.
 */
package com.galvafen.melomaniaplus.devices.gaia3.model;

public class Result<Data, Reason> {
    private final ResultStatus mStatus;
    private final Reason mReason;
    private final Data mData;

    /**
     * success and inProgress use the two-argument constructor, which leaves the reason null.
     */
    public static <Data, Reason> Result<Data, Reason> success(Data data) {
        return new Result<>(ResultStatus.SUCCESS, data);
    }

    /**
     * The data slot is kept on failure, so callers can pass partial data, or null, together with
     * the reason.
     */
    public static <Data, Reason> Result<Data, Reason> error(Data data, Reason reason) {
        return new Result<>(ResultStatus.FAIL, data, reason);
    }

    public static <Data, Reason> Result<Data, Reason> inProgress(Data data) {
        return new Result<>(ResultStatus.IN_PROGRESS, data);
    }

    private Result(ResultStatus status, Data data, Reason reason) {
        this.mStatus = status;
        this.mReason = reason;
        this.mData = data;
    }

    private Result(ResultStatus status, Data data) {
        this.mStatus = status;
        this.mReason = null;
        this.mData = data;
    }

    public ResultStatus getStatus() {
        return mStatus;
    }

    public Data getData() {
        return mData;
    }

    public Reason getReason() {
        return mReason;
    }

    @Override
    public String toString() {
        // The string always lists status, reason and data, with null printed as "null".
        return "Result{" +
                "status=" + mStatus +
                ", reason=" + mReason +
                ", data=" + mData +
                '}';
    }
}
