// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX is not served for the JVM): the
// app's activities only need what ComponentActivity gives.
package androidx.appcompat.app

import androidx.activity.ComponentActivity

open class AppCompatActivity : ComponentActivity()
