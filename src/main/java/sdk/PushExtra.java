package sdk;

/** Intent-extra flag names: SERVER marks a push that came from the server. */
public enum PushExtra {
    SERVER
}
