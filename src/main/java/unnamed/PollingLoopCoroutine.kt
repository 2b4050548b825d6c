package unnamed

import kotlinx.coroutines.delay

// Checks the connection once a second. After two failed checks in a row it reconnects and then
// waits up to min(reconnects, 15) seconds for the connection to come back.
suspend fun pollingLoopCoroutine(owner: RealtimeClient) {
   val device = owner.device
   val stateFlow = owner.state
   var connectCount = 0
   var reconnectCount = 0
   
   while (true) {
       val value = stateFlow.value
       if (value.closed || !value.active) break
       
       val isConnected = device.isConnected()
       owner.setConnected(isConnected)
       
       if (isConnected) {
           // Any successful check resets both the failure streak and the wait length.
           connectCount = 0
           reconnectCount = 0
       } else {
           connectCount++
           if (connectCount >= 2) {
               // Only every second consecutive failure reconnects; the streak restarts afterwards.
               owner.bumpVersion(false)
               owner.syncSubscriptions()
               connectCount = 0
               reconnectCount++
               var attempt = 0
               // The wait grows one second per reconnect since the last success, e.g. the third
               // waits up to 3 seconds, capped at 15.
               while (attempt < minOf(reconnectCount, 15)) {
                   val current = stateFlow.value
                   // Returns directly, skipping setConnected(false) at the end.
                   if (current.closed || !current.active) return
                   if (device.isConnected()) break
                   delay(1000L)
                   attempt++
               }
           }
       }
       
       delay(1000L)
   }
   owner.setConnected(false)
}
