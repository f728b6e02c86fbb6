package ca

/** A required route parameter of an activity is missing from its intent. */
class MissingParamException(val key: String) : Exception("Missing param: $key")
