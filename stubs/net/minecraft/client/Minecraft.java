// Minecraft stand-in
package net.minecraft.client;

public record Minecraft(User m_91094_)
{
    private static Minecraft instance;

    public Minecraft(String userName)
    {
        this(new User(userName));
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public record User(String m_92546_) { }
}
