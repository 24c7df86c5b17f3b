// Stand-in for the data transport's CCT backend settings: its encoder and read timeout.
package unnamed;

public final class TransportConfig {
    public final EncoderConfig encoderConfig;
    public final int readTimeout;

    public TransportConfig(EncoderConfig encoderConfig, int readTimeout) {
        this.encoderConfig = encoderConfig;
        this.readTimeout = readTimeout;
    }
}
