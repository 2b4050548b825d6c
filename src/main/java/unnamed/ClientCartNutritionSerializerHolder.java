package unnamed;

public final class ClientCartNutritionSerializerHolder {
    public final rs2 serializer() {
        return (rs2) OrderStatusDto.cachedSerializer.getValue();
    }
}
