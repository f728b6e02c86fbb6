package app.remote

/** The app config's helper; AppConfig makes the one instance. */
class ConfigHelper
