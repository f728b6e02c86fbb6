// Compile-only stand-in for a Play services task bridge, merged into app.settings.core.ValueHolder;
// no job runs through it.
package taskbridge

class TaskBridge(val completionSource: Any?)
