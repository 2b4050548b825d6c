/*
 * Builds a deep-recursive reader that picks how to read the next JSON element from the lexer's
 * next token, so deeply nested input cannot overflow the call stack.
 */
package unnamed

/**
 * Рекурсивное чтение JSON-элемента через [DeepRecursiveFunction], чтобы глубокая
 * вложенность не переполняла стек: вид элемента выбирается по следующему токену лексера.
 */
internal fun readElementDeep(reader: p): DeepRecursiveFunction<Unit, nc3> =
    DeepRecursiveFunction {
        // The cast to r0 runs on every call and throws if reader.c has another type.
        val lexer = reader.c as r0
        when (lexer.w()) {
            // строковое значение
            1.toByte() -> reader.i(true)
            // нестроковое значение
            0.toByte() -> reader.i(false)
            // начало объекта
            6.toByte() -> with(reader) { d() }
            // начало массива
            8.toByte() -> reader.h()
            else -> lexer.r("Can't begin reading element, unexpected token")
        }
    }
