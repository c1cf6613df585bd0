import ru.torbetra.gradle.Environment

// Prints two declared properties and each variable named in the arguments, null where unset.
fun main(args: Array<String>) {
    val environment = Environment()
    println("JOB_NAME=${environment.JOB_NAME}")
    println("BUILD_NUMBER=${environment.BUILD_NUMBER}")
    // With no arguments, only JOB_NAME and BUILD_NUMBER are printed.
    for (name in args) {
        println("$name=${environment.getCustomEnv(name)}")
    }
}
