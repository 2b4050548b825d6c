package unnamed

import kotlinx.coroutines.CoroutineScope

/** Задача, передающая захваченное значение в [target]. */
internal fun floatTask(target: h9, value: Float): suspend CoroutineScope.() -> Unit = {
    target.i(value)
}

/** Задача, передающая захваченное значение вложенному объекту [owner]. */
internal fun nestedFloatTask(owner: i08, value: Float): suspend CoroutineScope.() -> Unit = {
    owner.d.i(value)
}

/**
 * Вертикальная прокрутка узла: смещение (0, delta) передаётся действию прокрутки
 * из конфигурации узла, возвращается вертикальная составляющая применённого смещения.
 */
internal fun verticalScroller(node: db1): suspend (Float) -> Float = { delta ->
    @Suppress("UNCHECKED_CAST")
    val scrollBy = checkNotNull(node.a.d.X.g(jw7.e) as (suspend (ns5) -> ns5)?)
    val property = node.a.d.b(sw7.w) as ys7
    // Смещение упаковано в long: x в старших 32 битах, y в младших.
    val packed = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
    val consumed = scrollBy(ns5(packed))
    Float.fromBits((consumed.a and 0xffffffffL).toInt())
}

/** Задача, передающая захваченное значение в [target] упакованным в Float. */
internal fun boxedFloatTask(target: wh, value: Float): suspend CoroutineScope.() -> Unit = {
    target.e(value)
}
