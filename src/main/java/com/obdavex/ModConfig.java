package com.obdavex;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ModConfig {
    private static final Path CONFIG_FILE = Path.of("config", "obdavex.json");
    private static ModConfig instance;

    // 缺少的键保留默认值
    private double defaultHealthy = 20.0D;
    private double healthyGain = 2.0D;
    private double maxHealthy = 40.0D;

    public static ModConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static ModConfig load() {
        if (Files.exists(CONFIG_FILE)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
                ModConfig config = new Gson().fromJson(reader, ModConfig.class);
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                Obdavex.LOGGER.error("读取配置文件 {} 出错，使用默认值", CONFIG_FILE, e);
            }
        }
        return new ModConfig();
    }

    public double getDefaultHealthy() {
        return defaultHealthy;
    }

    public double getHealthyGain() {
        return healthyGain;
    }

    public double getMaxHealthy() {
        return maxHealthy;
    }
}
