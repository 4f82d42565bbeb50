/*
 * A session task whose execute() asks the owner's remoteNas to move the folder with the given id
 * from sourcePath to targetPath, with all three values fixed at construction.
 */
package app.nas.session;

public class MoveFolderTask extends NasSessionBase.StoppableTask {
    public final NasSessionBase owner;
    public final int folderId;
    public final String sourcePath;
    public final String targetPath;

    public MoveFolderTask(NasSessionBase owner, int folderId, String sourcePath, String targetPath) {
        owner.super();
        this.owner = owner;
        this.folderId = folderId;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public void execute() {
        owner.remoteNas.moveFolder(folderId, sourcePath, targetPath);
    }
}
