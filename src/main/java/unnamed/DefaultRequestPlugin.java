package unnamed;

public abstract class DefaultRequestPlugin {
    public static final Logger logger = LoggerFactory.getLogger("io.ktor.client.plugins.DefaultRequest");
}
