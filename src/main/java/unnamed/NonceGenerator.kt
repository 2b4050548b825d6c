/*
 * Runs forever, producing random 32-character hex nonces into nonceChannel. It first picks a
 * strong SecureRandom: the provider named by a system property, then each entry of
 * secureRandomAlgorithms, then the JDK strong default, then the plain default. It seeds a SHA1PRNG
 * generator from that choice and then loops. Each round fills a buffer from the fast generator,
 * overwrites every strongByteStride-th byte with strong bytes, hex-encodes the buffer, slices it
 * into nonces, shuffles them and sends half. Any failure, including cancellation, ends the loop
 * and closes the channel.
 */
package unnamed

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

internal suspend fun generateNonces() {
    val channel = nonceChannel
    // The array is twice the batch size, but each round refills only the first nonceBatchSize
    // slots, so unsent slots carry earlier strings into later rounds after shuffling.
    val nonces = arrayOfNulls<String>(nonceBatchSize * 2)
    var secureRandom: SecureRandom? = null
    var sr: SecureRandom? = null
    val property = System.getProperty("io.ktor.random.secure.random.provider")
    if (property != null) {
        try {
            sr = SecureRandom.getInstance(property)
            secureRandom = sr
        } catch (e: NoSuchAlgorithmException) {
            secureRandom = sr
        }
    }
    var strongRandom = secureRandom
    // Reached when the property is unset or names an unknown algorithm.
    if (secureRandom == null) {
        val iterator = secureRandomAlgorithms.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                nonceLogger.warn("None of the " + secureRandomAlgorithms.joinToString() + " found, falling back to the JDK strong default")
                try {
                    strongRandom = SecureRandom.getInstanceStrong()
                    break
                } catch (e: NoSuchAlgorithmException) {
                    nonceLogger.warn("None of the JDK determined strong SecureRandom providers were available, falling back to the default")
                    try {
                        strongRandom = SecureRandom()
                        break
                    } catch (e2: NoSuchAlgorithmException) {
                        strongRandom = null
                    }
                }
                if (strongRandom == null) {
                    throw IllegalStateException("No SecureRandom implementation found")
                }
            } else {
                try {
                    val next = iterator.next()
                    // A null entry in the list stands for the platform default SecureRandom().
                    strongRandom = if (next != null) SecureRandom.getInstance(next) else SecureRandom()
                } catch (e: NoSuchAlgorithmException) {
                    strongRandom = null
                }
                if (strongRandom != null) break
            }
        }
    }

    // The search loop exits only by a break with a non-null generator or by throwing, so this
    // assertion holds.
    val strong = strongRandom!!
    val fastRandom = SecureRandom.getInstance("SHA1PRNG")
    val randomIndexSource = RandomIndexSource(fastRandom)
    // With nonceBatchSize 4 and strongByteStride 4, mixedBytes has 64 bytes and strongBytes has
    // 16, which land at indexes 0, 4, …, 60.
    val strongBytes = ByteArray((nonceBatchSize * 16) / strongByteStride)
    val mixedBytes = ByteArray(nonceBatchSize * 16)
    fastRandom.setSeed(strong.generateSeed(seedByteCount))
    var lastReseedMillis: Long = 0
    try {
        while (true) {
            strong.nextBytes(strongBytes)
            fastRandom.nextBytes(mixedBytes)
            // Mix the strong bytes into the fast generator's output
            val length = strongBytes.size
            for (i in 0 until length) {
                mixedBytes[i * strongByteStride] = strongBytes[i]
            }
            val now = System.currentTimeMillis()
            // lastReseedMillis starts at zero, so the first round always takes a full reseed from
            // the strong generator. Later rounds do so once per reseedPeriodMillis and otherwise
            // feed this round's strong bytes back in as extra seed.
            if (now - lastReseedMillis > reseedPeriodMillis) {
                fastRandom.setSeed(lastReseedMillis - now)
                fastRandom.setSeed(strong.generateSeed(seedByteCount))
                lastReseedMillis = now
            } else {
                fastRandom.setSeed(strongBytes)
            }
            var hex = HexEncoder.encode(mixedBytes)
            val chunkCount = hex.length / 32
            // Each 32-character slice becomes one nonce; a trailing remainder shorter than 32 is
            // dropped.
            for (i2 in 0 until chunkCount) {
                nonces[i2] = hex.substring(i2 * 32, i2 * 32 + 32)
            }
            // Shuffle the nonces before handing out the first half
            for (i3 in nonces.size - 1 downTo 1) {
                val swapIndex = randomIndexSource.nextInt(i3 + 1)
                val swapped = nonces[i3]
                nonces[i3] = nonces[swapIndex]
                nonces[swapIndex] = swapped
            }
            val size = nonces.size
            for (i4 in 0 until size / 2) {
                val nonce = nonces[i4]
                // Skips slots that are still null from the first round.
                if (nonce != null && nonce.length > 0) {
                    // send may suspend while the channel cannot take more, which paces generation
                    // to consumption.
                    channel.send(nonce)
                }
            }
        }
    } catch (cause: Throwable) {
        // Because Throwable is caught, cancellation of this coroutine also closes the channel with
        // that cause.
        channel.close(cause)
    } finally {
        channel.close(null)
    }
}
