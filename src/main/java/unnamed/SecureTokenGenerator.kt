/*
 * Runs an endless producer that fills packets from a SHA1PRNG stream, mixes in bytes from a
 * primary SecureRandom, reseeds, cuts the hex form into 32-character tokens, shuffles them and
 * sends them on TokenSettings.channel. The loop ends only when something throws, cancellation
 * included, and the channel is then closed with that cause.
 */
package unnamed

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

internal class SecureTokenGenerator {
    suspend operator fun invoke() {
        val channel = TokenSettings.channel
        val event = TokenSettings.event

        val random = pickPrimaryRandom(event)
        // This throw happens before the try, so it does not close the channel.
        if (random == null) {
            error("No SecureRandom implementation found")
        }

        val secondary = SecureRandom.getInstance("SHA1PRNG")
        val bits = RandomAdapter(secondary)

        val gap = TokenSettings.gap
        val count = TokenSettings.count
        val packetSize = count * 16
        val buffer = ByteArray(packetSize / gap)
        val packet = ByteArray(packetSize)
        val tokens = arrayOfNulls<String>(count * 2)

        secondary.setSeed(random.generateSeed(TokenSettings.seedBytes))

        var lastReseedBits = 0L
        try {
            while (true) {
                random.nextBytes(buffer)
                secondary.nextBytes(packet)
                // Spread the primary random bytes over the secondary output
                for (index in buffer.indices) {
                    // buffer.size × gap never exceeds packetSize, so target stays in range; with
                    // count 4 and gap 4 the 16 primary bytes land at 0, 4, …, 60 of the 64-byte
                    // packet.
                    val target = index * gap
                    packet[target] = buffer[index]
                }

                val now = System.currentTimeMillis()
                // lastReseedBits starts at 0, so the first pass compares against the full clock
                // value; otherwise the primary bytes are fed back as extra seed.
                if (now - lastReseedBits > TokenSettings.reseedEvery) {
                    secondary.setSeed(lastReseedBits - now)
                    secondary.setSeed(random.generateSeed(TokenSettings.seedBytes))
                    lastReseedBits = now
                } else {
                    secondary.setSeed(buffer)
                }

                val hex = HexCodec.encode(packet)
                val tokenCount = hex.length / 32
                // Only tokenCount slots are written; tokens has count × 2 slots, so the rest stay
                // null or keep earlier tokens.
                for (index in 0 until tokenCount) {
                    val start = index * 32
                    tokens[index] = hex.substring(start, start + 32)
                }

                // Fisher–Yates shuffle over the whole array, null slots included, with indices
                // drawn through the adapter over the secondary generator.
                for (index in tokens.size - 1 downTo 1) {
                    val swapIndex = bits.nextInt(index + 1)
                    val tmp = tokens[index]
                    tokens[index] = tokens[swapIndex]
                    tokens[swapIndex] = tmp
                }

                // Only the first half of the shuffled array is sent, skipping null and empty
                // entries.
                for (index in 0 until tokens.size / 2) {
                    val value = tokens[index]
                    if (value != null && value.isNotEmpty()) {
                        channel.send(value)
                    }
                }
            }
        } catch (t: Throwable) {
            try {
                channel.close(t)
            } finally {
                // Runs even if closing with the cause throws.
                channel.close(null)
            }
        }
    }

    /**
     * Tries the system property, then each configured name, with a null entry meaning the default
     * constructor, then getInstanceStrong, then the default; only NoSuchAlgorithmException is
     * caught.
     */
    private fun pickPrimaryRandom(event: Dispatcher): SecureRandom? {
        // 1. Check System Property override
        val providerName = System.getProperty("io.ktor.random.secure.random.provider")
        if (providerName != null) {
            val instance = try {
                SecureRandom.getInstance(providerName)
            } catch (e: NoSuchAlgorithmException) {
                null
            }

            if (instance != null) return instance
        }

        // 2. Loop through preferred algorithms/providers
        for (name in TokenSettings.secureRandomAlgorithms) {
            val instance = try {
                if (name != null) {
                    SecureRandom.getInstance(name)
                } else {
                    SecureRandom()
                }
            } catch (e: NoSuchAlgorithmException) {
                null
            }

            if (instance != null) return instance
        }

        // 3. Fallback to JDK "Strong" default
        event.warn("None of the ${TokenSettings.secureRandomAlgorithms.joinToString()} found, falling back to the JDK strong default")

        return try {
            SecureRandom.getInstanceStrong()
        } catch (e: NoSuchAlgorithmException) {
            event.warn("None of the JDK determined strong SecureRandom providers were available, falling back to the default")
            try {
                SecureRandom() // Default
            } catch (e: NoSuchAlgorithmException) {
                null
            }
        }
    }
}
