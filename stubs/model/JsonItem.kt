// Compile-only stand-in for a parsed JSON list item, merged into app.params.TypedList by the obfuscator; no job runs
// through it.
package model

import org.json.JSONObject

class JsonItem(json: JSONObject)
