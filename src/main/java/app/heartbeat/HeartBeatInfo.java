package app.heartbeat;

/**
 * this interface contains the logic to handle the heartbeat information
 */
public interface HeartBeatInfo {
    /**
     * handle and register the heartbeat information of one sdk
     *
     * @param tag the tag of an sdk
     * @return a code telling whether a heartbeat was recorded for this sdk and globally
     */
    int getHeartBeatCode(String tag);
}
