/*
 * Runs one scripted pass through the app as a Robolectric test: start an activity, apply the steps
 * read from system properties, and report the screen after each one. After every step, follow()
 * moves to whatever activity the step opened and settle() lets it finish its work before show()
 * reads it. AppRun is closed in finally, so a failing step still releases it. At the end the test
 * prints the SDK log and the loaded global config.
 */
import android.content.Intent
import harness.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start command: runs the app under Robolectric with the backend stand-in.
 *
 * -Dactivity=NAME    activity to start (default: the launcher activity)
 * -Dextras=k=v,...   string extras (k:int=1 and k:bool=true for other types)
 * -Dsteps=...        ';'-separated steps: tap:TEXT, tapAt:X,Y (dp), type:TEXT, type:FIELD=TEXT, back, wait:MILLIS,
 *                    ime (the keyboard's action key in the first field), ime:FIELD
 *
 * After the start and after each step it prints the current activity's texts and writes its frame
 * to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun run() {
        val run = AppRun()
        try {
            val name = System.getProperty("activity")
            if (name.isNullOrBlank()) {
                run.launch()
            } else {
                // A name without a dot is taken as a class in the app's activity package, e.g.
                // DetailActivity; a dotted name is used as given.
                val cls = Class.forName(if ('.' in name) name else "com.britevo.comics.activity.$name")
                run.launch(Intent(run.app, cls).apply { putExtras(System.getProperty("extras").orEmpty()) })
            }
            show(run, "start")
            for (step in System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                // Splits at the first colon only, so tap:a:b taps "a:b". A step without a colon
                // gets an empty argument.
                val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (verb) {
                    "tap" -> run.screen.tap(arg)
                    "tapAt" -> arg.split(',').let { run.screen.tapAt(it[0].toFloat(), it[1].toFloat()) }
                    "type" -> if ('=' in arg) run.screen.type(arg.substringAfter('='), arg.substringBefore('=')) else run.screen.type(arg)
                    "back" -> run.back()
                    "ime" -> run.screen.submit(arg.ifEmpty { null })
                    "wait" -> run.screen.settle(arg.toLong())
                    else -> error("Unknown step $step")
                }
                run.follow().settle()
                show(run, step)
            }
            println("== SDK stand-ins: what the app started and sent")
            sdklog.SdkLog.entries().forEach { println("   $it") }
            println("== Global config: ${app.remote.GlobalConfigRepository.config.value}")
        } finally {
            run.close()
        }
    }

    private fun Intent.putExtras(spec: String) {
        // Pairs without '=' are skipped, and the value keeps any further '=' signs; e.g. n:int=3
        // puts Int 3 under key n, and a non-numeric :int value throws.
        for (pair in spec.split(',').filter { '=' in it }) {
            val (key, value) = pair.split('=', limit = 2)
            when {
                key.endsWith(":int") -> putExtra(key.removeSuffix(":int"), value.toInt())
                key.endsWith(":bool") -> putExtra(key.removeSuffix(":bool"), value.toBoolean())
                else -> putExtra(key, value)
            }
        }
    }

    private fun show(run: AppRun, step: String) {
        val name = run.activity.javaClass.simpleName
        println("== [$step] $name")
        run.screen.texts().forEach { println("   $it") }
        // The file is named after the activity class, so a later step on the same activity
        // overwrites the earlier image.
        run.screen.render(File("target/screens/$name.png"))
    }
}
